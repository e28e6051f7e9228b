#!/usr/bin/env bash
# The README's start command: builds the app, then runs the device stand-in (stubs/server/.../standin/Launcher),
# which starts the stand-in server, opens SplashActivity under Robolectric and reads commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -DskipTests test-compile >&2
mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp-test.txt >&2
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/cp-test.txt)" com.symevik.shutiao.standin.Launcher
