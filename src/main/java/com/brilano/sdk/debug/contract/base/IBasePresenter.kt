package com.brilano.sdk.debug.contract.base

/** Marks a contract's presenter. */
interface IBasePresenter
