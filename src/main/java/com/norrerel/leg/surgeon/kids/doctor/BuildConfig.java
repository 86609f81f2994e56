package com.norrerel.leg.surgeon.kids.doctor;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
