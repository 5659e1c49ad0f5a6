package callback

/** What the weather search view is handed to tell of its picks (it keeps it; nothing is called on it yet). */
interface PickerCallback
