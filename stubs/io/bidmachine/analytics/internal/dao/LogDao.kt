// Stand-in for the ad SDK's analytics log DAO interface (a type only).
package io.bidmachine.analytics.internal.dao

interface LogDao
