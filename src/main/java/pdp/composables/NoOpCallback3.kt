package pdp.composables

private val NoOpCallback3: (String, String, String) -> Unit = { _, _, _ -> }
