package au.com.aldafen.quotemaker.controllers

/**
 * Pairs one ReportModel with an integer position on a chart axis.
 */
data class ReportModelChartItem(var item: ReportModel, var xAxis: Int)
