/*
 * Represents one slide thumbnail in a list, holding its slide id, animation state, slide number,
 * optional bitmap and position in that list. Instances sort by slide number alone, but equals and
 * hashCode use all five fields. Two thumbnails with the same slide number therefore compare as 0
 * yet are unequal when any other field differs.
 */
package com.zoho.showtime.viewer.model.slideinfo;

import android.graphics.Bitmap;

import java.util.Objects;

import unnamed.StringBuilderFactory;
import unnamed.ThumbnailFormatter;

public class ThumbnailSlide implements Comparable<ThumbnailSlide> {

    private long animState;
    /**
     * -1 marks a thumbnail not yet placed in a list. Because equals and hashCode include this
     * field, setting it changes the hash of an instance already stored in a hash-based collection.
     */
    private int listPosition = -1;
    private String slideId;
    private int slideNo;
    private Bitmap thumbnailBitmap;

    /**
     * Defaults slideNo to 0, so all such thumbnails sort together until setSlideNo is called.
     */
    public ThumbnailSlide(String slideId, long animState) {
        this(slideId, animState, 0);
    }

    public ThumbnailSlide(String slideId, long animState, int slideNo) {
        this.slideId = slideId;
        this.animState = animState;
        this.slideNo = slideNo;
    }

    @Override
    public int compareTo(ThumbnailSlide ts) {
        // Integer.compare avoids the overflow that subtraction would hit, for example when
        // comparing Integer.MIN_VALUE with 1.
        return Integer.compare(slideNo, ts.slideNo);
    }

    public long getAnimState() {
        return animState;
    }

    public int getListPosition() {
        return listPosition;
    }

    public String getSlideId() {
        return slideId;
    }

    public int getSlideNo() {
        return slideNo;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setAnimState(long animState) {
        this.animState = animState;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public void setSlideNo(int slideNo) {
        this.slideNo = slideNo;
    }

    public void setThumbnailBitmap(Bitmap b) {
        thumbnailBitmap = b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ThumbnailSlide that = (ThumbnailSlide) o;
        if (listPosition != that.listPosition) {
            return false;
        }
        if (slideNo != that.slideNo) {
            return false;
        }
        if (animState != that.animState) {
            return false;
        }
        if (!Objects.equals(slideId, that.slideId)) {
            return false;
        }
        return Objects.equals(thumbnailBitmap, that.thumbnailBitmap);
    }

    @Override
    public int hashCode() {
        int result = listPosition;
        result = 31 * result + slideNo;
        result = 31 * result + (slideId != null ? slideId.hashCode() : 0);
        // Folds the 64-bit animState into 32 bits by XORing its high and low halves. For example,
        // 1L << 32 yields 1.
        result = 31 * result + (int) (animState ^ (animState >>> 32));
        result = 31 * result + (thumbnailBitmap != null ? thumbnailBitmap.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("{ slideNo:");
        // Shows only whether a bitmap is set, never the bitmap itself.
        sb.append(slideNo).append(" id:").append(slideId).append(" aS:").append(animState).append(" bitmap:").append(thumbnailBitmap != null).append(" lP: ");
        return ThumbnailFormatter.format(sb, listPosition, " }");
    }
}
