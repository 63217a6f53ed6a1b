/*
 * One-way conversion from a value of type T to a value of type R.
 */
package ad.core;

public interface Converter<T, R> {
    R convert(T t);
}
