package com.digitalturbine.ignite.cl.aidl;

// Stand-in for Digital Turbine's Ignite service binder interface, named only.
public interface IIgniteServiceAPI {
}
