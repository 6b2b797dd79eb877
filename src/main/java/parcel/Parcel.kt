package parcel

typealias Parcel = Parcel2
