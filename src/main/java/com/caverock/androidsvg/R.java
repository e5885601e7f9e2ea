package com.caverock.androidsvg;

public final class R {
  public R() {}

  public static final class attr {
    public static int css = 2130968970;
    public static int svg = 2130969768;
  }

  public static final class styleable {
    public static int[] SVGImageView = new int[]{2130968970, 2130969768};
    public static int SVGImageView_css = 0;
    public static int SVGImageView_svg = 1;
  }
}
