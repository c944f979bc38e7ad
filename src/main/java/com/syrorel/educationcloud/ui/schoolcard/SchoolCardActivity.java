/*
 * Routed screen that shows the school card options by loading SchoolCardFragment as its root
 * fragment.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import cn.com.velveno.core.base.activities.BaseSupportActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;

@Route(path = SchoolCardActivity.path)
public class SchoolCardActivity extends BaseSupportActivity {

    public static final String path = "/SchoolCard/SchoolCardActivity";

    @Override
    public int getLayout() {
        return R.layout.activity_school_card;
    }

    @Override
    public void onBindView() {
        // getInstance marks the fragment as hosted by an activity, so it shows the default title
        // layout with the home school card title.
        SchoolCardFragment fragment = SchoolCardFragment.getInstance(getString(R.string.txt_home_school_card));
        getSupportDelegate().loadRootFragment(R.id.fl_content, fragment);
    }

}
