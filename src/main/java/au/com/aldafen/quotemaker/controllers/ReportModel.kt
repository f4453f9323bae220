package au.com.aldafen.quotemaker.controllers

/**
 * Holds revenue, tax and income totals as mutable Double values.
 */
data class ReportModel(var revenue: Double, var tax: Double, var income: Double)
