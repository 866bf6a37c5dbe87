package unnamed

/** The name the hotel media screen uses for [HotelMediaDetailsContract]. */
typealias HotelMediaPresenter = HotelMediaDetailsContract
