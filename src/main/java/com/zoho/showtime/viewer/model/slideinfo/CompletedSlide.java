/*
 * Holds one slide that a talk has already presented, keyed by slide id and animation step. The
 * constructor never sets id, so it stays null unless something assigns it directly.
 */
package com.zoho.showtime.viewer.model.slideinfo;

import unnamed.BuilderUtil;
import unnamed.StringBuilderFactory;

public class CompletedSlide {

    public int animationIndex;

    public String id;

    public String slideId;

    public String talk;

    public CompletedSlide(String talk, String slideId, int animationIndex) {
        this.talk = talk;
        this.slideId = slideId;
        this.animationIndex = animationIndex;
    }

    @Override
    public String toString() {
        // Hands each quoted field to BuilderUtil together with its closing quote and the next
        // label, then appends animationIndex and talk directly.
        StringBuilder sb = StringBuilderFactory.create("CompletedSlide{id='");
        BuilderUtil.appendField(sb, id, '\'', ", slideId='");
        BuilderUtil.appendField(sb, slideId, '\'', ", animationIndex=");
        sb.append(animationIndex).append(", talk='").append(talk).append('\'').append('}');
        return sb.toString();
    }
}
