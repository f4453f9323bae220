package au.com.aldafen.sharedliberaray.models

/**
 * One row of a quote's or invoice's details, figures, client or profile block. figure_type says
 * which row it is; title and value are used by the free rows.
 */
data class FiguresSetting(
    var figure_type: Int = 0,
    var figure_visibility: Boolean = true,
    var title: String = "",
    var value: String? = ""
)
