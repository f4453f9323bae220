package au.com.aldafen.quotemaker;

/**
 * A utility class providing the constants to reference the variables specified in the Android Data Binding layout
 * files.
 */
public class BR {

  /**
   * Zero is the data binding id meaning every bindable variable, so a change notified with it
   * refreshes all bindings.
   */
  public static final int _all = 0;

}
