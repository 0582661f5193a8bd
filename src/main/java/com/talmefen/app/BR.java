package com.talmefen.app;

/** Binding variable ids, as the data binding compiler numbers them: _all first, then by name. */
public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int view = 2;
  public static final int viewmodel = 3;
  public static final int actions = 4;
  public static final int clickHandler = 5;
  public static final int handler = 6;
  public static final int presenter = 7;
  public static final int proxyClick = 8;
  public static final int viewModel = 9;
}
