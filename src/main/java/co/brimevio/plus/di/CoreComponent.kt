package co.brimevio.plus.di

/** The in-app part's name for the core component. */
typealias CoreComponent = app.component.BrimevioComponent
