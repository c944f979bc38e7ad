package com.syrorel.eduction.homework.centernew;

import androidx.annotation.Nullable;

import com.syrorel.eduction.homework.bean.HomeWorkBean;
import com.syrorel.eduction.homework.center.HomeworkCenterAdapter1;

import java.util.List;

/**
 * Homework list of the new centre: one row per publish date with its subject chips and homework
 * rows, drawn as in HomeworkCenterAdapter1 without the class styling. A tap on a homework row goes
 * to MyListener.toDetail.
 */
public class CenterNewAdapter extends HomeworkCenterAdapter1 {

    public CenterNewAdapter(@Nullable List<HomeWorkBean> data, boolean isSchoolCard) {
        super(data, isSchoolCard, false);
    }
}
