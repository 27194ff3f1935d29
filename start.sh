#!/usr/bin/env bash
# Starts the app on Robolectric as Android does (App, then the manifest's launcher activity)
# against the config server replacement on a free local port, and follows it to MainActivity.
set -euo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
java stubs/server/ConfigServer.java 0 > "$log" &
server=$!
trap 'kill $server' EXIT
until grep -q http "$log"; do sleep 0.2; done
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapi.baseUrl="$(grep -o 'http[^ ]*' "$log")"
