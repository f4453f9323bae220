/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package au.com.aldafen.quotemaker;

/**
 * Silences unused-declaration warnings for this class.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
