package com.zoho.showtime.viewer.model.slideinfo;

import java.util.List;

import unnamed.ViewNameAlias;

public class SlideList {

    /**
     * No initializer, so slidesList is null until assigned.
     */
    @ViewNameAlias("slides")
    public List<SlideKey> slidesList;
}
