/*
 * Declares an empty final class with no fields or methods.
 */
package com.naver.gfpsdk.provider;

public final class l_2 {
}
