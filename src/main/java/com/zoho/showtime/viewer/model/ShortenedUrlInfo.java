/*
 * Holds one parsed short-link result: the URL, an index, a validity flag and the data center the
 * link resolves to, with a readable toString.
 */
package com.zoho.showtime.viewer.model;

import com.zoho.showtime.viewer.util.api.ApiUrls;

import unnamed.StringBuilderFactory;

public class ShortenedUrlInfo {

  public String url;
  public int index;
  public boolean isValid;
  public ApiUrls.DataCenter domain;

  @Override
  public String toString() {
    return StringBuilderFactory.create("[url : ").append(url).append(", index : ").append(index).append(", isValid : ").append(isValid)
        .append(", Domain : ").append(domain).append("]").toString();
  }
}
