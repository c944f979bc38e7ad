/*
 * Bundles two result lists, parents and classSpaces, each paired with an int counter, into one
 * search result. All four values are set and read independently.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class SearchClassSpaceBean {
    /**
     * parentHeadPic ：student.jpg,
     * childHeadPic : ，
     * parentCode : ,
     * parentName : ,
     * childCode : Child,
     * parentNameV4 : ,
     * userType ：1,
     * personHeadPic:student.jpg
     */
    List<SearchParentsBean> parents;

    /**
     * userCode
     * userName
     * userHeadImg
     */
    List<SearchClassSpacesBean> classSpaces;
    /**
     * A plain int paired with parents. It defaults to 0 when never set, and nothing here keeps it
     * consistent with the list.
     */
    private int parentHaveMore;

    /**
     * The same kind of counter for classSpaces, also 0 by default and not derived from that list.
     */
    private int classSpacesHaveMore;
    /**
     * The parents and classSpaces fields have no private modifier, so code in this package can
     * read or replace them directly as well as through these accessors.
     */
    public List<SearchParentsBean> getParents() {
        return parents;
    }

    public void setParents(List<SearchParentsBean> parents) {
        this.parents = parents;
    }

    public List<SearchClassSpacesBean> getClassSpaces() {
        return classSpaces;
    }

    public void setClassSpaces(List<SearchClassSpacesBean> classSpaces) {
        this.classSpaces = classSpaces;
    }

    public int getParentHaveMore() {
        return parentHaveMore;
    }

    public void setParentHaveMore(int parentHaveMore) {
        this.parentHaveMore = parentHaveMore;
    }

    public int getClassSpacesHaveMore() {
        return classSpacesHaveMore;
    }

    public void setClassSpacesHaveMore(int classSpacesHaveMore) {
        this.classSpacesHaveMore = classSpacesHaveMore;
    }
}
