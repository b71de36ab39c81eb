/*
 * Gson-mapped snapshot of a session's audience and presenter state: the session, the running talk,
 * materials, presenters, audience entries, plugins, members, resources, talks, layout, breakout
 * and talk settings. Fields bound through @SerializedName read the JSON key given in the
 * annotation, while mediaLayout and breakout are bound by their own field names. Two helpers
 * derive viewer facts from the audience list. getAnonymousUserId falls back to the running talk
 * when that list is absent. shouldShowGuestRegistration asks each audience entry in turn.
 */
package com.zoho.showtime.viewer.model;

import com.zoho.showtime.viewer.model.breakout.Breakout;
import com.zoho.showtime.viewer.model.broadcast.BroadcastPlugin;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.spotlight.MediaLayout;
import com.zoho.showtime.viewer.model.userinfo.SessionMember;

import java.util.List;

import unnamed.StringFormatterEx;
import unnamed.StringBuilderFactory;
import com.google.gson.annotations.SerializedName;

public class AudiencePresenterInfo {

  @SerializedName("session")
  public Session session;

  @SerializedName("runningTalk")
  public RunningTalk runningTalk;

  @SerializedName("materials")
  public List<Material> materials;

  @SerializedName("presentersetting")
  public List<PresenterSetting> presenterSettings;

  @SerializedName("presenters")
  public List<Presenter> presenters;

  @SerializedName("audience")
  public List<Audience> audiences;

  @SerializedName("plugin")
  public List<BroadcastPlugin> broadcastPlugins;

  @SerializedName("sessionMembers")
  public List<SessionMember> sessionMembers;

  @SerializedName("talkResources")
  public List<TalkResource> talkResources;

  @SerializedName("talk")
  public List<Talk> talk;

  public MediaLayout mediaLayout;

  public Breakout breakout;

  @SerializedName("talkSettings")
  public List<SessionSettings> broadcastTalkSettings;

  /**
   * The string covers only the running talk, talks, session, breakout, talk settings and plugins;
   * materials, presenters, audiences, members, resources and media layout are left out.
   */
  @Override
  public String toString() {
    return StringFormatterEx.appendAndClose(StringBuilderFactory.create("AudiencePresenterInfo{runningTalk=").append(runningTalk)
        .append(", talk=").append(talk)
        .append(", session=").append(session)
        .append(", breakout=").append(breakout)
        .append(", broadcastTalkSettings=").append(broadcastTalkSettings)
        .append(", broadcastPlugins="),
      broadcastPlugins, '}');
  }

  public List<Audience> getAudiences() {
    return audiences;
  }

  public List<Presenter> getPresenters() {
    return presenters;
  }

  public RunningTalk getRunningTalk() {
    return runningTalk;
  }

  public List<Talk> getTalk() {
    return talk;
  }

  public void setAudiences(List<Audience> audiences) {
    this.audiences = audiences;
  }

  public void setPresenters(List<Presenter> presenters) {
    this.presenters = presenters;
  }

  public void setRunningTalk(final RunningTalk runningTalk) {
    this.runningTalk = runningTalk;
  }

  public void setTalk(List<Talk> talk) {
    this.talk = talk;
  }

  /**
   * Returns the first audience entry's user id, or the running talk's when the audience list is
   * null or empty, so runningTalk must be non-null in that case or this throws a
   * NullPointerException.
   */
  public String getAnonymousUserId() {
    List<Audience> audiences = getAudiences();
    if (audiences == null || audiences.isEmpty()) {
      return runningTalk.getUserId();
    }
    return audiences.get(0).getUserId();
  }

  /**
   * Returns true as soon as any audience entry reports that it should show guest registration.
   * Entries after the first match are not consulted. A null or empty list, or no match, yields
   * false.
   */
  public boolean shouldShowGuestRegistration() {
    boolean visibility = false;
    List<Audience> audiences = this.audiences;
    if (audiences != null && !audiences.isEmpty()) {
      for (Audience audience : audiences) {
        if (audience.shouldShowGuestRegistration()) {
          return true;
        }
      }
    }
    return visibility;
  }
}
