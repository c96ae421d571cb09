/*
 * Empty final class with no fields or methods.
 */
package com.telvozo.access.placeholder;

public final class Placeholder {
}
