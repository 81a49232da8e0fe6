// Stand-in for the ad SDK's event task params: the name of one task.
package io.bidmachine.rendering.model

class EventTaskParams(val name: String)
