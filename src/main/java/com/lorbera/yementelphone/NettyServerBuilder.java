/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.lorbera.yementelphone;

public class NettyServerBuilder {
}
