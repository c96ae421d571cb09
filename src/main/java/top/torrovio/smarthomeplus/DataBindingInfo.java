/*
 * Empty class in the app package, with no fields or methods.
 */
package top.torrovio.smarthomeplus;

public class DataBindingInfo {
}
