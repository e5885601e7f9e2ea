package com.tordanor.fastadd;

public final class R {
  public static final class NavigationIds extends id {
  }

  public static class id {
    public static int bottomContainer = 0x7f0a0082;

    public static int container = 0x7f0a00ed;

    public static int fragment_container_view = 0x7f0a0500;

    public static int gridRecycler = 0x7f0a01e8;

    public static int gridScrollView = 0x7f0a01e9;

    public static int parentLayout = 0x7f0a037a;

    public static int topContainer = 0x7f0a04a4;

    public static int topScrollView = 0x7f0a04ae;

    public static int tvContainer = 0x7f0a04be;

    public static int tvScrollView = 0x7f0a04bf;

    public static int verticalContainer = 0x7f0a04dd;

    public static int verticalRecycler = 0x7f0a04e0;
  }

  public static final class font {
    public static int product_sans_bold = 0x7f090000;

    public static int product_sans_regular = 0x7f090001;
  }

  public static final class layout {
    public static int fragment_screen = 0x7f0d0074;

    public static int grid_container_layout = 0x7f0d0088;

    public static int horizontal_container_layout = 0x7f0d0089;

    public static int tv_container = 0x7f0d00f0;

    public static int vertical_container_layout = 0x7f0d00f1;
  }
}
