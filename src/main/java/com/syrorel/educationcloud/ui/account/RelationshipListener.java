package com.syrorel.educationcloud.ui.account;

/**
 * Callback that reports a chosen relationship, passed as a string.
 */
public interface RelationshipListener {

    void chooseRelationship(String position);
}
