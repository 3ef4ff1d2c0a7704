#!/usr/bin/env bash
# Starts the app under Robolectric (its Android host here) against the API stand-in from stubs/.
# Each argument is one user step, e.g.: bash start.sh "type email tester@example.test" "tap Sign in"
# Steps: tap X | longpress X | hold X SECONDS | type FIELD TEXT | menu ITEM | back | wait SECONDS | shot FILE.png
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
printf '%s\n' "$@" > target/start-steps.txt
exec mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.steps="$PWD/target/start-steps.txt"
