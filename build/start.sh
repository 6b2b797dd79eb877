#!/usr/bin/env bash
# Starts the app under Robolectric (the host here) against the backend stand-in and prints what
# its first screen shows; writes target/screen.png. Pass --backend-down to see the retry view.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q test-compile
exec mvn -B -q exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
    -Dexec.args="-Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -cp %classpath stubs.host.AppHost $*"
