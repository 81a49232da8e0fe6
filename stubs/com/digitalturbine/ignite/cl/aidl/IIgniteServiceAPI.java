// Stand-in for Digital Turbine's Ignite service binder interface, named only.
package com.digitalturbine.ignite.cl.aidl;

public interface IIgniteServiceAPI {
}
