/*
 * Declares an empty component type that extends Component and adds no accessors.
 */
package app.config

import brimevio.core.Component

interface BrimevioConfigComponent : Component {

}
