#!/bin/bash
# The one command that builds the app and runs all its tests (see README.md).
set -euo pipefail
cd "$(dirname "$0")/.."
bash .mvn/aar-ext/build.sh
mvn -B test "$@"
