/*
 * Places a full-size RecyclerView and a 50dp SideBar pinned right and centred vertically inside a
 * RelativeLayout, and keeps them in sync both ways. barList gives the section order, and
 * calculation gives each section's item count, in adapter order. Picking a key sums the counts
 * before it and scrolls the list there. Scrolling the list maps a visible position back to a key
 * and highlights it without calling back. The isUser flag skips the one onScrolled that follows
 * such a jump, so the picked key is not overwritten by a position-based guess.
 */
package cn.com.velveno.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.R;
import cn.com.velveno.core.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SideBarListView extends RelativeLayout implements SideBar.SideBarClickListener {

    private SideBar sb_content;
    private RecyclerView rcv_content;
    private RecyclerView.Adapter mAdapter;
    //判断拖动
    private boolean isUser;
    //移动布局管理器
    private LinearLayoutManager layoutManager;
    //每个的数量，用于移动跳转
    private HashMap<String, Integer> calculation = new HashMap<>();
    //SideBarList的List
    private List<String> barList = new ArrayList<>();

    public SideBarListView(Context context) {
        this(context, null, 0);
    }

    public SideBarListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SideBarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rcv_content = new RecyclerView(getContext());
        rcv_content.setId(R.id.id_sidebar_list_content);
        layoutManager = new LinearLayoutManager(getContext());
        rcv_content.setLayoutManager(layoutManager);
        rcv_content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        sb_content = new SideBar(getContext());
        sb_content.setId(R.id.id_sidebar_bar_content);
        LayoutParams barParams = new LayoutParams(ScreenUtil.dip2px(getContext(), 50.0F), LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        barParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        sb_content.setLayoutParams(barParams);
        sb_content.setListener(this);

        addView(rcv_content);
        addView(sb_content);

        rcv_content.addOnScrollListener(new ScrollListener());

    }

    /**
     * 设置分栏标识每个的数量，用于移动跳转
     * @param calculation
     */
    public void setCalculation(HashMap<String, Integer> calculation){
        this.calculation=calculation;
    }

    public void setBarList(List<String> barList) {
        this.barList = barList;
        // SideBar.setBarList does not redraw, so the invalidate below does.
        sb_content.setBarList(barList);
        sb_content.invalidate();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        rcv_content.setAdapter(adapter);
    }

    /**
     * Stops change animations for item updates. This needs the RecyclerView's default item
     * animator.
     */
    public void removeRecycleViewItemRefreshAnimation(){
        ((DefaultItemAnimator)rcv_content.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 通知列表布局更新
     */
    public void notifyDataSetChanged(){
        // Needs setAdapter to have been called first.
        mAdapter.notifyDataSetChanged();
        sb_content.invalidate();
    }



    @Override
    public void itemChoose(String Item) {
        // Marks the coming scroll as programmatic, so ScrollListener skips its first callback.
        isUser=false;
        // Start position of the picked section. For example, with keys A, B and C and counts 3, 5
        // and 2, picking C gives 3 + 5 = 8, and that row is scrolled to the top. An unknown key
        // scrolls nowhere.
        int num=0;
        for (String key:barList){
            if (key.equals(Item)){
                layoutManager.scrollToPositionWithOffset(num,0);
                break;
            }else {
                num+=calculation.get(key);
            }
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isUser){
                //获取当前移动下标
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                int num=0;
                // In the first half the first visible row decides, otherwise the last visible one
                // does. This lets sections near the end, whose first row may never reach the top,
                // still be highlighted.
                if (first<rcv_content.getAdapter().getItemCount()/2){
                    for (String key:barList){
                        // Finds the first section whose running end passes the position. For
                        // example, counts 3, 5, 2 and position 4 give A ending at 3, which is not
                        // past 4, and B ending at 8, so B.
                        if (calculation.get(key)+num>first){
                            sb_content.setChooseItem(key);
                            break;
                        }
                        num+=calculation.get(key);
                    }
                }else {
                    for (String key:barList){
                        if (calculation.get(key)+num>last){
                            sb_content.setChooseItem(key);
                            break;
                        }
                        num+=calculation.get(key);
                    }
                }
            }else {
                // The skipped callback re-enables syncing for later scrolls.
                isUser=true;
            }
        }
    }

}
