/*
 * Names the environments a setting can choose: DEFAULT, LIVE or TEST.
 */
package environment

enum class EnvironmentType {
    DEFAULT,
    LIVE,
    TEST
}
