/*
 * One page of a paged result: the page's items, the overall item count, and whether further pages
 * exist.
 */
package cn.com.velveno.core.base.response;

import java.util.List;

/**
 * 分页数据：{"list": [...], "total": 0, "lastPage": true}
 */
public class BasePageDataBean<T> {
    private List<T> list;
    private int total;
    /**
     * True means there is no further page to request.
     */
    private boolean lastPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * 总条数
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 是否最后一页
     */
    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
