package ir.dorravo.internal.m

typealias d_2 = ir.dorravo.device.SystemInfo
