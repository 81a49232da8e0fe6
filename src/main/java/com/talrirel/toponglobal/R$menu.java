/*
 * Declares a final class with no fields, so it holds no constants.
 */
package com.talrirel.toponglobal;

public final class R$menu {
}
