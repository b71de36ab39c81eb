/*
 * Gson-mapped presenter record carrying role, status, display name, image URL, id and zuid.
 * Identity rests on id alone, so presenters compare and hash equal whenever their ids match.
 */
package com.zoho.showtime.viewer.model;

import unnamed.TextJoiner;
import unnamed.StringBuilderFactory;
import com.google.gson.annotations.SerializedName;

public class Presenter {

  /**
   * Known values of the status field, for an invited and an accepted presenter.
   */
  public static final int STATUS_INVITED = 0;
  public static final int STATUS_ACCEPTED = 1;
  @SerializedName("role")
  public int role;
  @SerializedName("status")
  public int status;
  @SerializedName("name")
  public String name;
  @SerializedName("presenterImageUrl")
  public String presenterImageUrl;
  @SerializedName("id")
  public String id;
  @SerializedName("zuid")
  public String zuid;

  /**
   * Compares only id. A null id on this instance throws a NullPointerException, so id must be set
   * before presenters are compared or placed in hashed collections.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Presenter presenter = (Presenter) o;
    return id.equals(presenter.id);
  }

  @Override
  public String toString() {
    return TextJoiner.appendAndClose(StringBuilderFactory.create("[Presenter :").append(name).append(", role : "), role, "]");
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getZuid() {
    return zuid;
  }

  /**
   * Matches equals by hashing id alone, and it also requires a non-null id.
   */
  @Override
  public int hashCode() {
    return id.hashCode();
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setZuid(String zuid) {
    this.zuid = zuid;
  }
}
