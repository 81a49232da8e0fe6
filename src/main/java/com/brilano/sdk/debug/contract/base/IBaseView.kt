package com.brilano.sdk.debug.contract.base

/** Marks a contract's view. */
interface IBaseView
