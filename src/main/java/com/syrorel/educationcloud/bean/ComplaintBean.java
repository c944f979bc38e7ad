/*
 * Describes a complaint type by an id, a name and a list of sub-types of the same class, so types
 * nest to any depth. A type without children has a null or empty subTypes list.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class ComplaintBean {
    private String id;
    private String typeName;
    private List<ComplaintBean> subTypes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ComplaintBean> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(List<ComplaintBean> subTypes) {
        this.subTypes = subTypes;
    }
}
