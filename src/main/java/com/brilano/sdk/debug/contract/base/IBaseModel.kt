package com.brilano.sdk.debug.contract.base

/** Marks a contract's model. */
interface IBaseModel
