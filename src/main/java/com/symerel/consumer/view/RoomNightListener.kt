/*
 * Callbacks for setting, reading and clearing a room night selection and its range.
 */
package com.symerel.consumer.view

interface RoomNightListener {
  fun setRoomNightSelected(value: Int, isAddCount: Boolean)
  fun onRoomNightRangeChanged(start: String, req: String)
  fun getRoomNightCount() : Int
  fun clearRoomNightSelection()
}
