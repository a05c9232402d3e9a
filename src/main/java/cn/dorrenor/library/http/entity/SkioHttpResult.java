/*
 * Contract for a response wrapper that exposes a code, a message, a payload and a success flag.
 */
package cn.dorrenor.library.http.entity;

public interface SkioHttpResult<T> {


    int readCode();

    String readMsg();

    T readData();

    boolean isSuccess();

}
