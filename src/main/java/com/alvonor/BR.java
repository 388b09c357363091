/*
 * Data-binding variable ids; id 0 maps back to the name "_all".
 */
package com.alvonor;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;
}
