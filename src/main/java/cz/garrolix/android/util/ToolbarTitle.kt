/*
 * Describes a toolbar title update. It is either a new title with an optional subtitle, which sets
 * State CHANGE, or a keep or remove instruction that carries no text.
 */
package cz.garrolix.android.util

class ToolbarTitle {

    val state: State
    val title: String?
    val subtitle: String?

    enum class State {
        KEEP, REMOVE, CHANGE,
    }

    /**
     * Action leaves out CHANGE, so the text-free constructor can only ask for KEEP or REMOVE.
     */
    enum class Action {
        KEEP, REMOVE,
    }

    constructor(title: String) {
        this.state = State.CHANGE
        this.title = title
        this.subtitle = null
    }

    constructor(title: String, subtitle: String?) {
        this.state = State.CHANGE
        this.title = title
        this.subtitle = subtitle
    }

    constructor(action: Action) {
        this.state = actionToState(action)
        this.title = null
        this.subtitle = null
    }

    companion object {
        private fun actionToState(action: Action): State {
            return when (action) {
                Action.KEEP -> State.KEEP
                Action.REMOVE -> State.REMOVE
            }
        }
    }

}
