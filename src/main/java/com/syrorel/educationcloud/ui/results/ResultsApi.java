package com.syrorel.educationcloud.ui.results;

public interface ResultsApi {
}
