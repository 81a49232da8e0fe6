// Stand-in for the ad SDK's analytics config reader interface (a type only).
package io.bidmachine.analytics.internal.config

interface ConfigStoreReader
