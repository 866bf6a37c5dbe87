package unnamed

/**
 * The plugin a room number widget's config carries (RoomNumberWidgetPlugin.attachPlugin sets it):
 * the widget view reports through it to that plugin's callback its first showing, a tap on the
 * room number field and the room number the guest confirmed.
 */
class RoomNumberWidgetConfigPlugin(
    private val callback: ModularTextFieldActionListener.ResultCallback
) : BaseEventWidget() {

    fun onWidgetBound() = callback.onFailure()

    fun onTextFieldTapped() = callback.onSuccess()

    fun onRoomNumberEntered(roomNumber: String) = callback.onError(roomNumber)
}
